/*
 * Wraps a list of video time ranges, each a pair of start and end times held as boxed Long values.
 * Nothing initialises the list or either time, so all of them can be null, and callers that unbox
 * a time to long must check it first.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/**
 * Description: <MonitorVideoListData>云盒视频列表数据<br>
 */
public class MonitorVideoListData {

    private List<MonitorVideoData> video_list;

    public List<MonitorVideoData> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<MonitorVideoData> video_list) {
        this.video_list = video_list;
    }

    public static class MonitorVideoData {

        private Long start_time;
        private Long end_time;

        public MonitorVideoData() {
        }

        public MonitorVideoData(Long start_time, Long end_time) {
            this.start_time = start_time;
            this.end_time = end_time;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setEnd_time(Long endTime) {
            this.end_time = endTime;
        }

        public void setStart_time(Long startTime) {
            this.start_time = startTime;
        }
    }
}
