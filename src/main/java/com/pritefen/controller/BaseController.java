/*
 * Gives controllers Excel download helpers: exportPlus builds a workbook with ExcelUtil from a
 * list and a class, and writeXss2Response streams it to the client as an attachment.
 */
package com.pritefen.controller;

import com.pritefen.utils.ExcelUtil;
import com.pritefen.utils.HttpKit;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 控制器基类：Excel 下载
 */
public class BaseController {

    /**
     * 以附件形式输出工作簿，文件名按 UTF-8 编码
     */
    protected void writeXss2Response(HttpServletRequest request, HttpServletResponse response, XSSFWorkbook wb,
                                     String fileName) throws IOException {
        // URLEncoder turns spaces into +, which the filename* form would show literally, so they
        // become %20. Example: "a b.xlsx" becomes "a%20b.xlsx".
        String encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encoded);
        // try-with-resources closes the response stream once the workbook is written.
        try (OutputStream out = response.getOutputStream()) {
            wb.write(out);
        }
        wb.close();
    }

    /**
     * 导出一个工作表：表头为类的字段，每个对象一行
     */
    protected void exportPlus(HttpServletResponse response, String title, List<?> list, Class<?> clazz) throws IOException {
        // The request comes from HttpKit; the downloaded file is named after the title plus .xlsx.
        writeXss2Response(HttpKit.getRequest(), response, ExcelUtil.write(title, list, clazz), title + ".xlsx");
    }
}
