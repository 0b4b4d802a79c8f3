package com.pritefen.service;

import com.pritefen.entity.Note;
import com.pritefen.vo.NoteCountVO;

import java.util.List;

/**
 * 便签服务
 */
public interface INoteService extends IBaseService<Note> {

    /**
     * 新增便签，属于当前用户
     */
    @Override
    Boolean add(Note note);

    /**
     * 符合条件的便签，按日期
     */
    List<Note> getList(Note note);

    /**
     * 用户每个便签日期的便签数
     */
    List<NoteCountVO> getCount(Long userId);
}
