package com.pritefen.service;

import com.pritefen.common.PullDownModel;
import com.pritefen.entity.DictData;

import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 字典数据服务
 */
public interface IDictDataService extends IBaseService<DictData> {

    /**
     * 某类型下的字典项（id、名称），按排序
     */
    List<PullDownModel> simpleType(String type);

    /**
     * 导入模板
     */
    XSSFWorkbook generateImportTemplate();

    /**
     * 导入字典数据
     */
    void importExcel(MultipartFile file);

    /**
     * 按筛选条件导出
     */
    XSSFWorkbook exportExcel(DictData dictData);
}
