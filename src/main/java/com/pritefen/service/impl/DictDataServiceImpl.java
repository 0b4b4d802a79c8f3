package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.DictData;
import com.pritefen.mapper.DictDataMapper;
import com.pritefen.service.IDictDataService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.ExcelUtil;

import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 字典数据服务实现
 */
@Service
public class DictDataServiceImpl extends ServiceImpl<DictDataMapper, DictData> implements IDictDataService {

    private static final String[] EXCEL_FIELDS = {"type", "name", "value", "sort"};

    @Override
    public List<PullDownModel> simpleType(String type) {
        List<DictData> list = list(Wrappers.<DictData>lambdaQuery()
                .select(DictData::getId, DictData::getName)
                .eq(DictData::getType, type)
                .orderByAsc(DictData::getSort));
        return ConvertUtil.copyList(list, PullDownModel.class);
    }

    @Override
    public XSSFWorkbook generateImportTemplate() {
        return ExcelUtil.write("字典数据", List.of(), DictData.class, EXCEL_FIELDS);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importExcel(MultipartFile file) {
        saveBatch(ExcelUtil.read(file, DictData.class));
    }

    @Override
    public XSSFWorkbook exportExcel(DictData dictData) {
        List<DictData> list = list(new QueryWrapper<>(dictData).orderByDesc("id"));
        return ExcelUtil.write("字典数据", list, DictData.class, "id", "type", "name", "value", "sort");
    }
}
