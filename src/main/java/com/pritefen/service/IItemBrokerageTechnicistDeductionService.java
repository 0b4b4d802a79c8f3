package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageTechnicistDeduction;
import com.pritefen.vo.DeductionTechStatVO;
import com.pritefen.vo.TechDeductionVO;

/**
 * 项目技术员提成扣除服务
 */
public interface IItemBrokerageTechnicistDeductionService extends IBaseService<ItemBrokerageTechnicistDeduction> {

    /**
     * 扣除分页，带项目名、用户名
     */
    Page<TechDeductionVO> selectPage(Page page, ItemBrokerageTechnicistDeduction filter);

    /**
     * 扣除条数、扣除总额与涉及的技术员数
     */
    DeductionTechStatVO stat();
}
