/*
 * Plain message record with a getter and a setter for each of its five fields.
 */
package com.example.a14409.overtimerecord.bean;

import com.alibaba.fastjson.JSON;

/**
 * 消息，以 JSON 数组存放在 SPUtils("message_info") 的 "message" 下
 */
public class MessageBean {
    private String msgId;
    private String megTitle;
    private String msgContent;
    private String msgType;
    /**
     * Creation time as a long, written into the JSON as a number.
     */
    private long createdAtStamp;

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public String getMegTitle() { return megTitle; }

    public void setMegTitle(String megTitle) { this.megTitle = megTitle; }

    public String getMsgContent() { return msgContent; }

    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }

    public String getMsgType() { return msgType; }

    public void setMsgType(String msgType) { this.msgType = msgType; }

    public long getCreatedAtStamp() { return createdAtStamp; }

    public void setCreatedAtStamp(long createdAtStamp) { this.createdAtStamp = createdAtStamp; }

    /**
     * JSON: the list of messages is stored as list.toString().
     */
    @Override
    public String toString() {
        // fastjson takes the keys from the getters, so each saved message keeps the keys the
        // getters had when it was written; renaming getMegTitle or getCreatedAtStamp changes the
        // keys of newly written messages only.
        return JSON.toJSONString(this);
    }
}
