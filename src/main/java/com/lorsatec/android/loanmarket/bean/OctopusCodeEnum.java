/*
 * Maps integer status codes to constants, each holding a code and a message that matches the
 * constant's name, except 1061, whose message is longer. codeOf scans values() in declaration
 * order and compares against each constant's current code. The first two constants, -1 and 0, are
 * marked as custom codes. The comments group the rest into codes below 100 and codes from 1050 to
 * 1100.
 */
package com.lorsatec.android.loanmarket.bean;

public enum OctopusCodeEnum {

    /*----------以下是自定义code----------*/
    任务失败(-1, "任务失败"),
    任务成功(0, "任务成功"),

    /*--------------以下是章鱼自身code*/
    网络异常无法连接到服务(10, "网络异常无法连接到服务"),
    服务访问失败导致任务创建失败(11, "服务访问失败导致任务创建失败"),
    任务创建失败(20, "任务创建失败"),
    数据解析失败(30, "数据解析失败"),
    返回的数据为空(31, "返回的数据为空"),
    爬取网页失败(40, "爬取网页失败"),
    任务被用户强制关闭(50, "任务被用户强制关闭"),

    请求方法不符合规范(1050, "请求方法不符合规范"),
    请求参数缺少partner(1051, "请求参数缺少partner"),
    partner不合法(1052, "partner不合法"),
    线程被中断(1053, "线程被中断"),
    请求非法接口(1054, "请求非法接口"),
    缺少访问权限(1057, "缺少访问权限"),
    非法接口分组(1059, "非法接口分组"),
    接口参数配置错误(1060, "接口参数配置错误"),
    接口服务配置错误(1061, "接口服务配置错误/没有配置服务"),
    请求服务失败(1062, "请求服务失败"),
    服务内部错误(1063, "服务内部错误"),
    服务空响应(1064, "服务空响应"),
    请求连接服务被拒绝(1065, "请求连接服务被拒绝"),
    请求连接服务失败(1066, "请求连接服务失败"),
    请求被取消(1067, "请求被取消"),
    未知的partner(1068, "未知的partner"),
    URL不合法(1069, "URL不合法"),
    用户认证失败(1070, "用户认证失败"),
    未找到可用服务(1071, "未找到可用服务"),
    请求参数异常(1100, "请求参数异常");

    /** 状态码 */
    private int code;
    /** 提示信息 */
    private String msg;

    /**
     * Description: 构造函数
     * @param code 状态码
     * @param msg 提示信息
     */
    private OctopusCodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so this changes the code for every holder of
     * the constant, and codeOf then matches only the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Codes are unique, so the first match is the only one. A code not listed, such as 1055,
     * returns 任务失败 (-1).
     */
    public static OctopusCodeEnum codeOf(int code) {
        for(OctopusCodeEnum c : values()) {
            if(c.code == code) {
                return c;
            }
        }
        return 任务失败;
    }
}
