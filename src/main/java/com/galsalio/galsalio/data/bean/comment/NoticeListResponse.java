package com.galsalio.galsalio.data.bean.comment;

public class NoticeListResponse {
}
