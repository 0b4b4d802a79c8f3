package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.PostPrivilege;

/**
 * PostPrivilege Mapper
 */
public interface PostPrivilegeMapper extends BaseMapper<PostPrivilege> {
}
