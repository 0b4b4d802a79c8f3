/*
 * Supplies default CRUD and Excel import/export for any entity through the IService methods.
 * Paging and export build the same filter: each non-null field of the entity becomes an equality
 * condition, ordered by id descending.
 */
package com.pritefen.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.pritefen.utils.ExcelUtil;

import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 通用增删改查与 Excel 导入导出
 */
public interface IBaseService<T> extends IService<T> {

    /**
     * 分页查询：筛选对象的非空字段为相等条件，新的在前
     */
    default Page<T> selectPage(Page<T> page, T filter) {
        // The entity must map an id column, since ordering names it directly.
        return page(page, new QueryWrapper<>(filter).orderByDesc("id"));
    }

    /**
     * 详情
     */
    default T detail(Long id) {
        return getById(id);
    }

    /**
     * 新增
     */
    default Boolean add(T entity) {
        return save(entity);
    }

    /**
     * 按主键更新非空字段
     */
    default Boolean update(T entity) {
        return updateById(entity);
    }

    /**
     * 逻辑删除
     */
    default Boolean delete(Long id) {
        return removeById(id);
    }

    /**
     * 导入模板：表头为实体自身的字段
     */
    default XSSFWorkbook generateImportTemplate() {
        // Passing an empty row list writes only the header, whose columns are the entity's own
        // fields.
        return ExcelUtil.write(getEntityClass().getSimpleName(), List.of(), getEntityClass(),
                ExcelUtil.ownFields(getEntityClass()));
    }

    /**
     * 按模板导入，每行一条
     */
    default void importExcel(MultipartFile file) {
        // The whole file is read into entities first, then saved together in one batch call.
        saveBatch(ExcelUtil.read(file, getEntityClass()));
    }

    /**
     * 导出筛选出的行，列同导入模板
     */
    default XSSFWorkbook exportExcel(T filter) {
        // Unlike selectPage, this has no paging and returns every matching row, with the same
        // columns as the import template.
        return ExcelUtil.write(getEntityClass().getSimpleName(), list(new QueryWrapper<>(filter).orderByDesc("id")),
                getEntityClass(), ExcelUtil.ownFields(getEntityClass()));
    }
}
