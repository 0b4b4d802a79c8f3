/*
 * Serves administrative-district data under the districts path, and only for reading: nothing here
 * creates, changes or removes a district. Each endpoint hands its work to IDistrictsService and
 * wraps the result in RestResponse.data. The districts are offered as a page, a single record, a
 * flat dropdown or a tree.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Districts;
import com.pritefen.service.IDistrictsService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.DistrictsTreeVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 行政区域 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("districts")
public class DistrictsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DistrictsController.class);

    /**
     * Backs all four endpoints; simpleAll calls its generic list method with a wrapper built here.
     */
    @Autowired
    private IDistrictsService districtsService;

    /**
     * 查询实体
     * @param districts
     * @return
     */
    @GetMapping(value = {""})
    public RestResponse<Page<Districts>> page(Districts districts, Page pageInfo){
        // The Districts entity is bound from query parameters and used as the filter.
        Page<Districts> pages = districtsService.selectPage(pageInfo,districts);
        return RestResponse.data(pages);
    }


    /**
     * 获取详细信息
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<Districts> detail(@PathVariable Long id){
        // Returns the entity as loaded, with no conversion.
        Districts xDistricts = districtsService.detail(id);
        return RestResponse.data(xDistricts);
    }

    /**
     * 下拉列表
     * @return
     */
    @GetMapping(value = "/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll(){
        // Selects id and name of every row with no deleted condition, unlike the department and
        // dictionary dropdowns, so the list covers the whole table.
        LambdaQueryWrapper<Districts> lambdaQueryWrapper = new LambdaQueryWrapper<Districts>()
            .select(Districts::getId,Districts::getName);
        List<Districts> list = districtsService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 现有行政区域树形列表
     * @return
     */
    @GetMapping(value = "/tree")
    public RestResponse<List<DistrictsTreeVO>> getDistrictsTree(){
        // The tree is shaped entirely by the service; this endpoint takes no parameters.
        List<DistrictsTreeVO> result = districtsService.getDistrictsTree();
        return RestResponse.data(result);
    }

}
