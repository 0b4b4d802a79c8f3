package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.Post;
import com.pritefen.vo.PostVO;

import java.util.List;

/**
 * 岗位服务
 */
public interface IPostService extends IBaseService<Post> {

    /**
     * 岗位分页，带上级岗位名
     */
    Page<PostVO> selectPage(Page page, Post post);

    /**
     * 全部岗位（id 与名称），按排序
     */
    List<PullDownModel> xSimpleAll();

    /**
     * 符合条件的岗位
     */
    List<Post> getPostList(PostVO postVO);
}
