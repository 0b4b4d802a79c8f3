package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.Post;

/**
 * Post Mapper
 */
public interface PostMapper extends BaseMapper<Post> {
}
