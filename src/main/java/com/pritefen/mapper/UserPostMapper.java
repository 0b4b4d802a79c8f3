package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.UserPost;

/**
 * UserPost Mapper
 */
public interface UserPostMapper extends BaseMapper<UserPost> {
}
