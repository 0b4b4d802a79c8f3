package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.UserPost;
import com.pritefen.mapper.UserPostMapper;
import com.pritefen.service.IUserPostService;

import org.springframework.stereotype.Service;

/**
 * 用户岗位服务实现
 */
@Service
public class UserPostServiceImpl extends ServiceImpl<UserPostMapper, UserPost> implements IUserPostService {
}
