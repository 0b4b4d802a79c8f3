package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.BusinessReply;
import com.pritefen.vo.BusinessReplyVO;

/**
 * 回复服务
 */
public interface IBusinessReplyService extends IBaseService<BusinessReply> {

    /**
     * 回复分页，带回复人名
     */
    Page<BusinessReplyVO> selectPage(Page page, BusinessReply reply);

    /**
     * 以当前用户回复，未读
     */
    Boolean reply(BusinessReply reply);

    /**
     * 符合条件、发给当前用户的未读回复数
     */
    Integer getNotReadCount(BusinessReply reply);
}
