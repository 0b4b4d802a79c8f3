/*
 * Converts between .xlsx sheets and lists of beans. Row 0 holds property names, and each later row
 * holds one bean. write builds the header from the given or inherited field names and writes each
 * property as text. read does the reverse on the first sheet, converting cell text to property
 * types through Spring's bean wrapper. ownFields lists a class's own instance fields.
 */
package com.pritefen.utils;

import com.pritefen.exception.BusinessException;
import com.pritefen.exception.ErrorCode;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.poi.ooxml.POIXMLException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel 模板、导入与导出：表头行为字段名，其后每行一个对象
 */
public final class ExcelUtil {

    private ExcelUtil() {
    }

    /**
     * 写一个工作表：表头为给定字段（未给出时为类的全部字段），每个对象一行
     */
    public static XSSFWorkbook write(String title, List<?> rows, Class<?> clazz, String... fields) {
        // With no fields given, the header lists the instance fields of the class and all its
        // superclasses, superclass fields first.
        List<String> names = fields.length > 0 ? List.of(fields) : fieldNames(clazz);
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet(title);
        XSSFRow header = sheet.createRow(0);
        for (int i = 0; i < names.size(); i++) {
            header.createCell(i).setCellValue(names.get(i));
        }
        // Data rows start below the header. Null becomes an empty cell and any other value its
        // toString text, so numbers are stored as text.
        for (int r = 0; r < rows.size(); r++) {
            BeanWrapper bean = new BeanWrapperImpl(rows.get(r));
            XSSFRow row = sheet.createRow(r + 1);
            for (int i = 0; i < names.size(); i++) {
                Object value = bean.getPropertyValue(names.get(i));
                row.createCell(i).setCellValue(value == null ? "" : value.toString());
            }
        }
        return wb;
    }

    /**
     * 读取第一个工作表：按表头的字段名给每行的新对象赋值，空行跳过
     */
    public static <T> List<T> read(MultipartFile file, Class<T> clazz) {
        try (InputStream in = file.getInputStream(); XSSFWorkbook wb = new XSSFWorkbook(in)) {
            XSSFSheet sheet = wb.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            Row header = sheet.getRow(0);
            List<T> ret = new ArrayList<>();
            // getLastRowNum is an index, hence <=. Rows that were never written come back null and
            // are skipped.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                T target = BeanUtils.instantiateClass(clazz);
                BeanWrapper bean = new BeanWrapperImpl(target);
                boolean empty = true;
                // Columns are bounded by the header's last cell number, so cells to the right of
                // the header are ignored.
                for (int i = 0; i < header.getLastCellNum(); i++) {
                    // DataFormatter returns the cell as displayed, for example a numeric 12 as
                    // "12", and an empty string for a missing cell.
                    String value = formatter.formatCellValue(row.getCell(i)).trim();
                    if (!value.isEmpty()) {
                        bean.setPropertyValue(formatter.formatCellValue(header.getCell(i)), value);
                        empty = false;
                    }
                }
                // A row whose cells are all blank after trimming adds no object.
                if (!empty) {
                    ret.add(target);
                }
            }
            return ret;
        } catch (IOException | IllegalArgumentException | POIXMLException e) {
            // unreadable, or not an .xlsx
            throw new BusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     * 类自身声明的实例字段名（导入模板与导出的表头）
     */
    public static String[] ownFields(Class<?> clazz) {
        // Only fields declared on this class itself; unlike fieldNames, inherited fields are left
        // out.
        return Arrays.stream(clazz.getDeclaredFields()).filter(field -> !Modifier.isStatic(field.getModifiers()))
                .map(Field::getName).toArray(String[]::new);
    }

    /**
     * 类及其父类的实例字段名，父类在前
     */
    private static List<String> fieldNames(Class<?> clazz) {
        LinkedList<String> names = new LinkedList<>();
        // The walk goes from the class up to Object, adding each class's fields at the front from
        // last to first. Each class keeps its getDeclaredFields order, and superclass fields come
        // first. Example: Base{a,b} and Sub{c} give a, b, c.
        for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
            Field[] declared = c.getDeclaredFields();
            for (int i = declared.length - 1; i >= 0; i--) {
                if (!Modifier.isStatic(declared[i].getModifiers())) {
                    names.addFirst(declared[i].getName());
                }
            }
        }
        return names;
    }
}
