/*
 * Exposes production fund records under the productionFund path: paged query, fetch by id, create,
 * update, delete and a fund check. Each handler passes its bound input unchanged to the injected
 * IProductionFundService and wraps the result with RestResponse.data. Any validation or
 * persistence therefore happens in the service, not here. Handlers share no state beyond that
 * service and need no particular call order.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ProductionFund;
import com.pritefen.service.IProductionFundService;
import com.pritefen.vo.ProductionFundVO;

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

@RestController
@RequestMapping("productionFund")
public class ProductionFundController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ProductionFundController.class);
    @Autowired
    private IProductionFundService productionFundService;

    /**
     * Neither argument is annotated, so Spring binds request query parameters onto both the
     * ProductionFund filter and the raw Page. A property name that exists on both objects receives
     * the same value on each.
     */
    @GetMapping("")
    public RestResponse<Page<ProductionFund>> page(ProductionFund productionFund, Page page) {
        Page<ProductionFund> pages = productionFundService.selectPage(page, productionFund);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<ProductionFund> detail(@PathVariable Long id) {
        ProductionFund xProductionFund = productionFundService.detail(id);
        return RestResponse.data(xProductionFund);
    }
    /**
     * The fund arrives as a JSON body, and the Boolean returned is exactly what the service's add
     * reports; the controller adds no check of its own.
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ProductionFund productionFund) {
        Boolean ret = productionFundService.add(productionFund);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ProductionFund productionFund) {
        Boolean ret = productionFundService.update(productionFund);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = productionFundService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * Unlike the other handlers, this one takes a ProductionFundVO body by POST and returns the VO
     * produced by the service rather than a Boolean or entity.
     */
    @PostMapping("/checkFund")
    public RestResponse<ProductionFundVO> checkFund(@RequestBody ProductionFundVO productionFundVO) {
        ProductionFundVO pf = productionFundService.checkFund(productionFundVO);

        return RestResponse.data(pf);
    }
}
