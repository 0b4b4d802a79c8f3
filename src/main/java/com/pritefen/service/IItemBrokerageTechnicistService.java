package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageTechnicist;
import com.pritefen.vo.DeductionTechItemVO;

/**
 * 项目技术员提成服务
 */
public interface IItemBrokerageTechnicistService extends IBaseService<ItemBrokerageTechnicist> {

    /**
     * 技术员提成分页，带项目名、用户名
     */
    Page<DeductionTechItemVO> selectPage(Page page, ItemBrokerageTechnicist filter);

    /**
     * 只含一次性支付的技术员提成分页
     */
    Page<DeductionTechItemVO> oncePage(Page page, DeductionTechItemVO filter);
}
