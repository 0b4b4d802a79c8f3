/*
 * Pages business opportunities with customer data joined in, and reassigns an opportunity's owner
 * user.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.BusinessOpportunityDTO;
import com.pritefen.entity.BusinessOpportunity;
import com.pritefen.mapper.BusinessOpportunityMapper;
import com.pritefen.service.IBusinessOpportunityService;
import com.pritefen.vo.BusinessOpportunityVO;

import org.springframework.stereotype.Service;

/**
 * 商机服务实现
 */
@Service
public class BusinessOpportunityServiceImpl extends ServiceImpl<BusinessOpportunityMapper, BusinessOpportunity>
        implements IBusinessOpportunityService {

    @Override
    public Page<BusinessOpportunityVO> selectPage(Page page, BusinessOpportunityVO opportunity, String keyword) {
        // The keyword is wrapped in and(...) so its OR is parenthesised: keyword x with state 1
        // gives state = 1 AND (t.name LIKE %x% OR c.name LIKE %x%), where c is the joined customer
        // table. A given userId and a non-empty userIds list are both applied with AND.
        return baseMapper.selectVOPage(page, Wrappers.<BusinessOpportunityVO>query()
                .eq(opportunity.getCustomerId() != null, "t.customer_id", opportunity.getCustomerId())
                .eq(opportunity.getUserId() != null, "t.user_id", opportunity.getUserId())
                .eq(opportunity.getState() != null, "t.state", opportunity.getState())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("t.name", keyword).or().like("c.name", keyword))
                .in(CollectionUtils.isNotEmpty(opportunity.getUserIds()), "t.user_id", opportunity.getUserIds())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }

    @Override
    public Boolean changeManager(BusinessOpportunityDTO opportunity) {
        // Only user_id is written; a null userId sets the column to NULL, and the result is false
        // when no row has the given id.
        return lambdaUpdate().set(BusinessOpportunity::getUserId, opportunity.getUserId())
                .eq(BusinessOpportunity::getId, opportunity.getId()).update();
    }
}
