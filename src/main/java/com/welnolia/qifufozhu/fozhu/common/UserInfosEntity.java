package com.welnolia.qifufozhu.fozhu.common;

/**
 * The author shown with a course (MediaInfo.user_info); no field of it is read.
 */
public class UserInfosEntity {
}
