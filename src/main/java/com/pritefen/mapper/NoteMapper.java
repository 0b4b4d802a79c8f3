package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.Note;
import com.pritefen.vo.NoteCountVO;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * Note Mapper
 */
public interface NoteMapper extends BaseMapper<Note> {

    /**
     * 用户每个便签日期的便签数，按日期
     */
    @Select("SELECT note_date AS date, COUNT(*) AS count FROM note "
            + "WHERE deleted = 0 AND user_id = #{userId} GROUP BY note_date ORDER BY note_date")
    List<NoteCountVO> selectCountByDate(Long userId);
}
