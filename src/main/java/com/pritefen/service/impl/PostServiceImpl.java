/*
 * Serves posts as paged lists, as id-name pull-down options and as plain lists. Each query orders
 * by the sort field; selectPage adds id as a tie-breaker and filters name and parent only when
 * they are given.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.Post;
import com.pritefen.mapper.PostMapper;
import com.pritefen.service.IPostService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.PostVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 岗位服务实现
 */
@Service
public class PostServiceImpl extends ServiceImpl<PostMapper, Post> implements IPostService {

    @Override
    public Page<PostVO> selectPage(Page page, Post post) {
        // Name is a LIKE, and parent an equality; each applies only when set, and deleted posts
        // are left out.
        return baseMapper.selectVOPage(page, Wrappers.<PostVO>query()
                .like(StringUtils.isNotBlank(post.getName()), "t.name", post.getName())
                .eq(post.getParentId() != null, "t.parent_id", post.getParentId())
                .eq("t.deleted", false)
                .orderByAsc("t.sort", "t.id"));
    }

    @Override
    public List<PullDownModel> xSimpleAll() {
        // Only id and name are selected, which is all the pull-down model needs.
        List<Post> posts = list(Wrappers.<Post>lambdaQuery().select(Post::getId, Post::getName).orderByAsc(Post::getSort));
        return ConvertUtil.copyList(posts, PullDownModel.class);
    }

    @Override
    public List<Post> getPostList(PostVO postVO) {
        // Each non-null field of the VO becomes an equality condition on the post table.
        return list(new QueryWrapper<Post>(postVO).orderByAsc("sort"));
    }
}
