/*
 * Exposes REST endpoints under itemBrokerageTechnicistDeduction for technician commission
 * deduction settings. Each handler forwards to the injected
 * IItemBrokerageTechnicistDeductionService and wraps the return value with RestResponse.data.
 * Paging and filter values arrive as query parameters, create and update read JSON bodies, and
 * /stat takes no input at all. Nothing is computed here; totals and filtering are entirely the
 * service's work.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemBrokerageTechnicistDeduction;
import com.pritefen.service.IItemBrokerageTechnicistDeductionService;
import com.pritefen.vo.DeductionTechStatVO;
import com.pritefen.vo.TechDeductionVO;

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
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 项目技术员提成扣除设置 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemBrokerageTechnicistDeduction")
public class ItemBrokerageTechnicistDeductionController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemBrokerageTechnicistDeductionController.class);

    /**
     * Injected by Spring and shared by every handler; the controller holds no other working state.
     */
    @Autowired
    private IItemBrokerageTechnicistDeductionService itemBrokerageTechnicistDeductionService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<TechDeductionVO>> page(TechDeductionVO techDeductionVO, Page page){
        // TechDeductionVO acts as both the filter bound from query parameters and the row type of
        // the returned page. The Page object carries the paging values from the same query string.
        Page<TechDeductionVO> pages = itemBrokerageTechnicistDeductionService.selectPage(page,techDeductionVO);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemBrokerageTechnicistDeduction> detail(@PathVariable Long id){
        // Path id lookup; the entity returned by the service goes out as-is, with no check for a
        // missing record.
        ItemBrokerageTechnicistDeduction xItemBrokerageTechnicistDeduction = itemBrokerageTechnicistDeductionService.detail(id);
        return RestResponse.data(xItemBrokerageTechnicistDeduction);
    }
    /**
     * 保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemBrokerageTechnicistDeduction itemBrokerageTechnicistDeduction){
        // The JSON body is deserialized straight into the entity with no @Valid, so required
        // fields are checked only if the service checks them.
        Boolean ret = itemBrokerageTechnicistDeductionService.add(itemBrokerageTechnicistDeduction);
        return RestResponse.data(ret);
    }
    /**
     * 更新
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemBrokerageTechnicistDeduction itemBrokerageTechnicistDeduction){
        // Uses the same unvalidated body binding as save; the service picks the target record from
        // the posted entity.
        Boolean ret = itemBrokerageTechnicistDeductionService.update(itemBrokerageTechnicistDeduction);
        return RestResponse.data(ret);
    }
    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // A false result from the service is still sent as a normal data response, not as an error
        // status.
        Boolean ret = itemBrokerageTechnicistDeductionService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 统计
     */
    @GetMapping("/stat")
    public RestResponse<DeductionTechStatVO> stat(){
        // Takes no parameters, so the statistics depend only on what the service reads, not on any
        // caller filter.
        DeductionTechStatVO vo = itemBrokerageTechnicistDeductionService.stat();
        return RestResponse.data(vo);
    }
}
