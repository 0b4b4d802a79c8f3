/*
 * Adds a department name and a list of post ids to the user entity for display and editing.
 */
package com.pritefen.vo;

import com.pritefen.entity.User;

import java.util.List;

import lombok.Data;

/**
 * 用户及其部门名与岗位
 */
@Data
public class UserVO extends User {

    private String departmentName;

    private List<Long> postIds;
}
