/*
 * Exposes dictionary data over REST under the dictData path, with every endpoint passing its work
 * to IDictDataService and wrapping the result in RestResponse.data. Dropdown data comes in two
 * forms: one built here from a query over all undeleted rows, and one limited to a single type
 * that the service resolves from a path segment. The Excel endpoints return nothing and instead
 * stream a workbook to the response obtained from HttpKit. Any failure there is reported as
 * DEFAULTERROR.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.DictData;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IDictDataService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.HttpKit;

import java.util.List;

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
 * <p>
 * 字典数据 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("dictData")
public class DictDataController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DictDataController.class);

    /**
     * Backs every endpoint; simpleAll uses its generic list method directly.
     */
    @Autowired
    private IDictDataService dictDataService;

    /**
     * 查询实体
     * @param dictData
     * @return
     */
    @GetMapping(value = {""})
    public RestResponse<Page<DictData>> page(DictData dictData, Page pageInfo){
        // The DictData entity also serves as the filter object bound from query parameters.
        Page<DictData> pages = dictDataService.selectPage(pageInfo,dictData);
        return RestResponse.data(pages);
    }


    /**
     * 获取详细信息
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<DictData> detail(@PathVariable Long id){
        DictData xDictData = dictDataService.detail(id);
        return RestResponse.data(xDictData);
    }

    /**
     * 新增实体
     * @param dictData
     * @return
     */

    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody DictData dictData) {
        // The body is the raw entity, and the Boolean from add is returned unchanged.
        Boolean ret = dictDataService.add(dictData);
        return RestResponse.data(ret);
    }

    /**
     * 更新实体
     * @param dictData
     * @return
     */

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody DictData dictData) {
        Boolean ret = dictDataService.update(dictData);
        return RestResponse.data(ret);
    }

    /**
     * 删除实体
     * @param id
     * @return
     */

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = dictDataService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 下拉 列表
     * @return
     */
    @GetMapping(value = "/simpleAll")
    public RestResponse<List<PullDownModel> > simpleAll(){
        // All undeleted entries of every type, cut down to id and name.
        LambdaQueryWrapper<DictData> lambdaQueryWrapper = new LambdaQueryWrapper<DictData>()
            .select(DictData::getId,DictData::getName)
            .eq(DictData::getDeleted,false);
        List<DictData> list = dictDataService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 根据type获取类型下的值列表
     * @param type
     * @return
     */
    @GetMapping(value = "/simple/{type}")
    public RestResponse<List<PullDownModel>> simpleType(@PathVariable("type") String type){
        // Unlike simpleAll, the result is limited to the one type named in the path, and the
        // service chooses which entries belong to it.
        List<PullDownModel> result = dictDataService.simpleType(type);
        return RestResponse.data(result);
    }

    /**
     * 字典数据导入模板下载
     */
    @GetMapping("/download/importTemplate")
    public void importTemplate(){
        try {
            XSSFWorkbook wb = dictDataService.generateImportTemplate();
            // The timestamp suffix makes each download name distinct.
            String fileName = "字典数据导入模板" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(),wb,fileName);
        }catch (Exception e){
            // Logged with the cause, then raised to the client as the generic DEFAULTERROR.
            log.error("生成字典数据导入模板异常", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     * 字典数据导入
     */
    @PostMapping("/importExcel")
    public RestResponse<Boolean> importExcel(@RequestPart("file")MultipartFile file){
        dictDataService.importExcel(file);
        // true is returned whenever importExcel completes without throwing.
        return RestResponse.data(true);
    }

    /**
     * 导出字典数据
     * @param dictData
     */
    @GetMapping(value = {"/download/exportExcel"})
    public void export(DictData dictData){
        try {
            // The DictData bound from query parameters is the export filter, and the service
            // builds the whole workbook.
            XSSFWorkbook wb = dictDataService.exportExcel(dictData);
            String fileName = "字典数据" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(),wb,fileName);
        }catch (Exception e){
            // Same handling as the template download: log the cause, then raise DEFAULTERROR.
            log.error("导出字典数据", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

}
