package com.pritefen.service;

import com.pritefen.entity.UserPost;

/**
 * 用户岗位服务
 */
public interface IUserPostService extends IBaseService<UserPost> {
}
