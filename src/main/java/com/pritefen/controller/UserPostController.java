/*
 * Handles the "userPost" endpoints for paging, single reads, create, update and delete of UserPost
 * entities, plus Excel template download, import and export, each delegating to IUserPostService.
 * JSON endpoints wrap the service result with RestResponse.data. The two download endpoints return
 * void and write an XSSFWorkbook into the current response through writeXss2Response, with the
 * request and response taken from HttpKit.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.UserPost;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IUserPostService;
import com.pritefen.utils.HttpKit;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户岗位控制类
 */
@RestController
@RequestMapping("userPost")
public class UserPostController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(UserPostController.class);

    @Autowired
    private IUserPostService userPostService;


    @GetMapping("")
    public RestResponse<Page<UserPost>> page(UserPost userPost, Page page) {
        Page<UserPost> pages = userPostService.selectPage(page, userPost);
        return RestResponse.data(pages);
    }


    @GetMapping("/{id}")
    public RestResponse<UserPost> detail(@PathVariable Long id) {
        UserPost xUserPost = userPostService.detail(id);
        return RestResponse.data(xUserPost);
    }


    @OperLog(title = "新增用户岗位")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody UserPost userPost) {
        Boolean ret = userPostService.add(userPost);
        return RestResponse.data(ret);
    }

    @OperLog(title = "更新用户岗位")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody UserPost userPost) {
        Boolean ret   = userPostService.update(userPost);
        return RestResponse.data(ret);
    }

    @OperLog(title = "删除用户岗位")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = userPostService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 用户岗位模板下载
     */
    @GetMapping("/download/importTemplate")
    public void importTemplate() {
        // Generating the workbook and writing it share one try block. Any exception is logged and
        // followed by a call to ErrorCode.throwBusinessException with DEFAULTERROR, and the
        // original exception is not rethrown.
        try {
            XSSFWorkbook wb = userPostService.generateImportTemplate();
            // Appending System.currentTimeMillis gives names of the form 用户岗位导入模板<millis>.xlsx,
            // which differ for downloads made at least a millisecond apart.
            String fileName = "用户岗位导入模板" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
        } catch (Exception e) {
            log.error("生成用户岗位导入模板异常", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     *用户岗位模板导入
     */
    @PostMapping("/importExcel")
    public RestResponse<Boolean> importExcel(@RequestPart("file") MultipartFile file) {
        // Nothing here catches exceptions from importExcel, so true only means the call returned
        // without throwing.
        userPostService.importExcel(file);
        return RestResponse.data(true);
    }

    /**
     * 导出用户岗位
     */
    @GetMapping("/download/exportExcel")
    public void export(UserPost userPost) {
        try {
            // The bound UserPost goes to exportExcel unchanged, and failures follow the same
            // log-and-DEFAULTERROR path as importTemplate.
            XSSFWorkbook wb = userPostService.exportExcel(userPost);
            String fileName = "用户岗位" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
        } catch (Exception e) {
            log.error("导出用户岗位", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

}
