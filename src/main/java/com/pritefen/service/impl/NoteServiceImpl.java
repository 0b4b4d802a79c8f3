/*
 * Keeps the current user's notes and their per-date counts.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.Note;
import com.pritefen.mapper.NoteMapper;
import com.pritefen.service.INoteService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.NoteCountVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 便签服务实现
 */
@Service
public class NoteServiceImpl extends ServiceImpl<NoteMapper, Note> implements INoteService {

    @Override
    public Boolean add(Note note) {
        // The owner is always the logged-in user, whatever the request carried.
        note.setUserId(LoginContext.getUserId());
        return save(note);
    }

    @Override
    public List<Note> getList(Note note) {
        // Every non-null field of the argument is an equality filter; results are ordered by note
        // date, then id.
        return list(new QueryWrapper<>(note).orderByAsc("note_date", "id"));
    }

    @Override
    public List<NoteCountVO> getCount(Long userId) {
        return baseMapper.selectCountByDate(userId);
    }
}
