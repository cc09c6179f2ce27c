package app.common;

/**
 * Call lifecycle states, from matching through conversation back to idle.
 */
public enum CallState {

    /**
     * 匹配:准备阶段
     */
    MATCHING,

    /**
     * 连接:接通过程
     */
    CONNECTING,

    /**
     * 会话:已经接通
     */
    CONVERSATION,

    /**
     * 远端连接:已经呼出
     */
    CALL,

    /**
     * 远端连接:呼入
     */
    RING,

    /**
     * 空闲:待命
     */
    NORMAL

}
