package com.pritefen.vo;

/**
 * 已办任务，字段同待办
 */
public class MajorTaskDoneVO extends TaskTodoVO {
}
