/*
 * Base for entities: auto-increment id, logical-delete flag and creation and update times.
 */
package com.pritefen.common;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 实体基类：主键、逻辑删除与时间戳
 */
@Data
public class BaseEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    @TableLogic
    private Boolean deleted;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;
}
