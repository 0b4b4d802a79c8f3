/*
 * Pages replies attached to business records and creates replies from the current user, and counts
 * the current user's unread replies.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BusinessReply;
import com.pritefen.mapper.BusinessReplyMapper;
import com.pritefen.service.IBusinessReplyService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.BusinessReplyVO;

import org.springframework.stereotype.Service;

/**
 * 回复服务实现
 */
@Service
public class BusinessReplyServiceImpl extends ServiceImpl<BusinessReplyMapper, BusinessReply> implements IBusinessReplyService {

    @Override
    public Page<BusinessReplyVO> selectPage(Page page, BusinessReply reply) {
        // Every filter is optional except deleted = false; with an empty BusinessReply all live
        // replies are paged, newest first.
        return baseMapper.selectVOPage(page, Wrappers.<BusinessReplyVO>query()
                .eq(StringUtils.isNotBlank(reply.getBusinessType()), "t.business_type", reply.getBusinessType())
                .eq(reply.getBusinessId() != null, "t.business_id", reply.getBusinessId())
                .eq(reply.getUserId() != null, "t.user_id", reply.getUserId())
                .eq(reply.getToUserId() != null, "t.to_user_id", reply.getToUserId())
                .eq(reply.getIfRead() != null, "t.if_read", reply.getIfRead())
                .eq("t.deleted", false)
                .orderByDesc("t.id"));
    }

    @Override
    public Boolean reply(BusinessReply reply) {
        // The sender is always the logged-in user, overriding any userId sent in.
        reply.setUserId(LoginContext.getUserId());
        // New replies start unread, which is what getNotReadCount counts.
        reply.setIfRead(false);
        return save(reply);
    }

    @Override
    public Integer getNotReadCount(BusinessReply reply) {
        // The non-null fields of the passed reply become equality conditions, so businessType or
        // businessId narrow the count; recipient and unread are then forced. The long count is
        // cast to int.
        return (int) count(Wrappers.lambdaQuery(reply).eq(BusinessReply::getToUserId, LoginContext.getUserId())
                .eq(BusinessReply::getIfRead, false));
    }
}
