/*
 * Exposes REST endpoints under itemBrokerageTechnicist for technician commission settings on
 * items. Each handler passes its input to the injected IItemBrokerageTechnicistService and wraps
 * the result in RestResponse.data. The two list endpoints take their filter and paging objects
 * from query parameters, while save and update read a JSON body. The controller keeps no
 * per-request state, so any ordering between calls depends only on what the service stores.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ItemBrokerageTechnicist;
import com.pritefen.service.IItemBrokerageTechnicistService;
import com.pritefen.vo.DeductionTechItemVO;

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
 * 项目技术员配置提成 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("itemBrokerageTechnicist")
public class ItemBrokerageTechnicistController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ItemBrokerageTechnicistController.class);

    /**
     * Set by Spring field injection; the handlers below call it without a null check.
     */
    @Autowired
    private IItemBrokerageTechnicistService itemBrokerageTechnicistService;

    /**
    * 分页查询
    */
    @GetMapping("")
    public RestResponse<Page<DeductionTechItemVO>> page(DeductionTechItemVO deductionTechItemVO, Page page){
        // The DeductionTechItemVO filter and the raw Page are both bound from request parameters,
        // not a body, so paging values such as current and size come from the query string. The
        // service returns a page typed to DeductionTechItemVO.
        Page<DeductionTechItemVO> pages = itemBrokerageTechnicistService.selectPage(page,deductionTechItemVO);
        return RestResponse.data(pages);
    }
    
    /**
    * 根据ID查询
    */
    @GetMapping("/{id}")
    public RestResponse<ItemBrokerageTechnicist> detail(@PathVariable Long id){
        // The id comes from the path, and the service result is passed through unchanged; there is
        // no missing-record check here.
        ItemBrokerageTechnicist xItemBrokerageTechnicist = itemBrokerageTechnicistService.detail(id);
        return RestResponse.data(xItemBrokerageTechnicist);
    }
    /**
     * 保存
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ItemBrokerageTechnicist itemBrokerageTechnicist){
        // The entity is read from the JSON body without @Valid, so any field checks belong to the
        // service. Its Boolean outcome becomes the payload.
        Boolean ret = itemBrokerageTechnicistService.add(itemBrokerageTechnicist);
        return RestResponse.data(ret);
    }
    /**
     * 更新
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ItemBrokerageTechnicist itemBrokerageTechnicist){
        // Binds the body the same way save does; the service decides from the posted entity which
        // record to change.
        Boolean ret = itemBrokerageTechnicistService.update(itemBrokerageTechnicist);
        return RestResponse.data(ret);
    }
    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id){
        // The service's Boolean is returned as data rather than mapped to an HTTP error status, so
        // callers must inspect the payload to see whether the delete took effect.
        Boolean ret = itemBrokerageTechnicistService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 一次性支付部分分页查询
     */
    @GetMapping("/once")
    public RestResponse<Page<DeductionTechItemVO>> oncePage(DeductionTechItemVO deductionTechItemVO, Page page){
        // Binds parameters exactly like page but calls the service's oncePage query; both
        // endpoints share the DeductionTechItemVO filter type.
        Page<DeductionTechItemVO> pages = itemBrokerageTechnicistService.oncePage(page,deductionTechItemVO);
        return RestResponse.data(pages);
    }
}
