package com.pritefen.service;

import com.pritefen.entity.ProductionFund;
import com.pritefen.vo.ProductionFundVO;

/**
 * 产值到账服务
 */
public interface IProductionFundService extends IBaseService<ProductionFund> {

    /**
     * 校验到账金额：填入产值的金额、已到账金额，以及已到账加本次是否不超过产值金额
     */
    ProductionFundVO checkFund(ProductionFundVO productionFundVO);
}
