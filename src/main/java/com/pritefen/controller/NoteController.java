/*
 * Serves note records under the note path: paged search, detail, create, update and delete, an
 * unpaged filtered list, and counts for one user. Every handler is a single call to INoteService
 * whose result is wrapped with RestResponse.data, with no checks or error handling of its own. The
 * three writing handlers carry an @OperLog title, while the four reading handlers carry none.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Note;
import com.pritefen.service.INoteService;
import com.pritefen.vo.NoteCountVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 便签  前端控制器
 * </p>
 */
@RestController
@RequestMapping("note")
public class NoteController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(NoteController.class);

    @Autowired
    private INoteService noteService;

    /**
     * 分页查询便签表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<Note>> page(Note note, Page page) {
        // Note and Page are bound by Spring from query parameters, with Note acting as the search
        // filter.
        Page<Note> pages = noteService.selectPage(page, note);
        return RestResponse.data(pages);
    }

    /**
     * 查询便签详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<Note> detail(@PathVariable Long id) {
        // The id is taken from the URL path and the service result is wrapped without a null check
        // here.
        Note xNote = noteService.detail(id);
        return RestResponse.data(xNote);
    }

    /**
     * 新增便签
     */
    @OperLog(title = "新增便签")
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody Note note) {
        // The whole note comes from the JSON body, and the Boolean from add is returned unchanged,
        // so the caller learns the outcome from the data field.
        Boolean ret = noteService.add(note);
        return RestResponse.data(ret);
    }

    /**
     * 更新便签
     */
    @OperLog(title = "更新便签")
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody Note note) {
        Boolean ret = noteService.update(note);
        return RestResponse.data(ret);
    }

	/**
     * 删除便签
     */
	@OperLog(title = "删除便签")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = noteService.delete(id);
        return RestResponse.data(ret);
    }

	/**
	 * 查询便签列表
	 */
	@GetMapping(value = "/list")
	public RestResponse<List<Note>> list(Note note) {
        // Binding works as in page but without a Page, so all matching notes come back in one
        // list.
        List<Note> list = noteService.getList(note);
        return RestResponse.data(list);
	}

	/**
	 * 查询便签数量
	 */
	@GetMapping(value = "/count/{userId}")
	public RestResponse<List<NoteCountVO>> count(@PathVariable("userId") Long userId) {
        // The path variable is named explicitly as userId; the service returns a List of
        // NoteCountVO, not a single number.
        List<NoteCountVO> result = noteService.getCount(userId);
        return RestResponse.data(result);
	}
}
