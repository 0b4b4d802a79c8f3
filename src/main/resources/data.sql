INSERT IGNORE INTO department (id, name, parent_id, leader_id, if_allot) VALUES (1, '总经办', 0, 1, 0);
INSERT IGNORE INTO post (id, name, parent_id, sort) VALUES (1, '总经理', 0, 1);
-- admin / 123456 (MD5)
INSERT IGNORE INTO user (id, account, password, settle_password, name, department_id)
VALUES (1, 'admin', 'e10adc3949ba59abbe56e057f20f883e', 'e10adc3949ba59abbe56e057f20f883e', '管理员', 1);
INSERT IGNORE INTO user_post (id, user_id, post_id) VALUES (1, 1, 1);
