package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.BusinessOpportunityDTO;
import com.pritefen.entity.BusinessOpportunity;
import com.pritefen.vo.BusinessOpportunityVO;

/**
 * 商机服务
 */
public interface IBusinessOpportunityService extends IBaseService<BusinessOpportunity> {

    /**
     * 商机分页，带客户名、负责人名：关键字匹配商机名或客户名，限于数据权限的 userIds
     */
    Page<BusinessOpportunityVO> selectPage(Page page, BusinessOpportunityVO opportunity, String keyword);

    /**
     * 只更换负责人
     */
    Boolean changeManager(BusinessOpportunityDTO opportunity);
}
