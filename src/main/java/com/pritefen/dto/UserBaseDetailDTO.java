/*
 * Adds post names to the fields inherited from UserVO.
 */
package com.pritefen.dto;

import com.pritefen.vo.UserVO;

import java.util.List;

import lombok.Data;

/**
 * 当前用户的基本信息：用户、部门名、岗位 id 与名称
 */
@Data
public class UserBaseDetailDTO extends UserVO {

    private List<String> postNames;
}
