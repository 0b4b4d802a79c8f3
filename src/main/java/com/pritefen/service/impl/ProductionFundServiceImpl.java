/*
 * Checks whether a proposed payment still fits within a production's amount. It loads the
 * production, copies its amount and real amount into the request with nulls read as zero, and sets
 * fit.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.MajorProduction;
import com.pritefen.entity.ProductionFund;
import com.pritefen.mapper.MajorProductionMapper;
import com.pritefen.mapper.ProductionFundMapper;
import com.pritefen.service.IProductionFundService;
import com.pritefen.vo.ProductionFundVO;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值到账服务实现
 */
@Service
public class ProductionFundServiceImpl extends ServiceImpl<ProductionFundMapper, ProductionFund> implements IProductionFundService {

    @Autowired
    private MajorProductionMapper majorProductionMapper;

    @Override
    public ProductionFundVO checkFund(ProductionFundVO productionFundVO) {
        MajorProduction production = majorProductionMapper.selectById(productionFundVO.getProductionId());
        BigDecimal amount = Objects.requireNonNullElse(production.getAmount(), BigDecimal.ZERO);
        BigDecimal realAmount = Objects.requireNonNullElse(production.getRealAmount(), BigDecimal.ZERO);
        productionFundVO.setProductionAmount(amount);
        productionFundVO.setRealAmount(realAmount);
        // Fits when received plus offered does not exceed the amount: amount 100 with 60 received
        // accepts 40 (100 ≤ 100) but not 41.
        productionFundVO.setFit(realAmount.add(productionFundVO.getAmount()).compareTo(amount) <= 0);
        return productionFundVO;
    }
}
