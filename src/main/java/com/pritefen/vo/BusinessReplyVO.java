/*
 * Adds the replier's name to the reply entity, with Lombok accessors for it.
 */
package com.pritefen.vo;

import com.pritefen.entity.BusinessReply;

import lombok.Data;

/**
 * 回复及回复人名
 */
@Data
public class BusinessReplyVO extends BusinessReply {

    private String userName;
}
