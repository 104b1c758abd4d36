package cn.ixbetec.events;

import java.io.File;

public class TimeChangeEvent {
    public File file;
    /**
     * 0:删除时光
     * 1:添加时光
     * 2:添加圈子(id put in "extra")
     * 3:退出圈子(id put in "extra")
     * 4:没用的时光迁移到我的时光
     * 5:创建圈子
     * 6:删除圈子(id put in "extra")
     * 7:圈子删除了一个时光(更新样式)
     * 8:修改圈子
     * 9:置顶圈子
     * 10:圈子头像改变
     * 11:圈子背景改变
     */
    public int type;
    public String circleId;
    /**
     * 0：时光
     * 1：我的时光
     * 2：圈子
     */
    public int category;
    public boolean needRefresh;
    /**
     * category stays 0 here, so listeners that require category 2 ignore this event.
     */
    public TimeChangeEvent( int type) {
        this.type = type;
    }

    public TimeChangeEvent( int category, int type) {
        this.type = type;
        this.category = category;
    }

    public TimeChangeEvent(int category, int type, String circleId, File file) {
        this.category = category;
        this.type = type;
        this.circleId = circleId;
        this.file = file;
    }

    /**
     * category stays 0 and circleId null in this form.
     */
    public TimeChangeEvent(File file, int type) {
        this.type = type;
        this.file = file;
    }

    /**
     * file stays null here, so type 10 and 11 events need the four-argument form.
     */
    public TimeChangeEvent(int category, String circleId, int type,boolean needRefresh) {
        this.type = type;
        this.category = category;
        this.circleId = circleId;
        this.needRefresh = needRefresh;
    }
}
