/*
 * Holds one record's values as private fields, each with a getter and setter that read or write it
 * unchanged. There is no constructor, validation or derived value, so an instance holds only what
 * a caller or a field-setting mapper puts in it. Accessor names copy the field names, underscores
 * included, for example getClass_id, getMac_no and getRd_url1.
 */
package com.ellatra.aoquwawa.ui.free.bean;

public class FreeBean {
    /**
     * Until set, String fields are null and numeric fields are 0, since nothing initializes them.
     */
    private String msg;
    private  int state;
    /**
     * Capitalized field whose accessors are getPlaycnt and setPlaycnt.
     */
    private  int Playcnt;
    private  int emptyCnt;
    private  int class_id;
    private  int minPrice;
    private  int profits;
    private String name;
    private String img;
    private  int classify;
    private int userCnt;
    private String classtitle;
    private int baojiazhi;
    private int game_type;
    private  int good_id;
    private  int price;
    private  int ball;//ball在线球
    private String rd_url1;
    private String rd_url2;
    /**
     * The only long field. Every other numeric field is an int.
     */
    private  long create_time;
    private String mac_no;
    private  int grab;
    private  int top;
    private  int move;
    private  int hight;
    private  int downline;
    private  int horizontalSpeed;
    private  int verticalSpeed;
    private  int downSpeed;
    private  int mac_id;
    private  String mac_addr;
    private String h5_url;//h5_url //跳转链接
    /**
     * Returns the stored int as is, with no default or range check.
     */
    public int getBaojiazhi() {
        return baojiazhi;
    }

    public void setBaojiazhi(int baojiazhi) {
        this.baojiazhi = baojiazhi;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getPlaycnt() {
        return Playcnt;
    }

    /**
     * The parameter is lowercase playcnt, so plain assignment to Playcnt reaches the field without
     * this.
     */
    public void setPlaycnt(int playcnt) {
        Playcnt = playcnt;
    }

    public int getEmptyCnt() {
        return emptyCnt;
    }

    public void setEmptyCnt(int emptyCnt) {
        this.emptyCnt = emptyCnt;
    }

    public int getMac_id() {
        return mac_id;
    }

    public void setMac_id(int mac_id) {
        this.mac_id = mac_id;
    }

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRd_url1() {
        return rd_url1;
    }

    public void setRd_url1(String rd_url1) {
        this.rd_url1 = rd_url1;
    }

    public String getRd_url2() {
        return rd_url2;
    }

    public void setRd_url2(String rd_url2) {
        this.rd_url2 = rd_url2;
    }

    public String getMac_addr() {
        return mac_addr;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    /**
     * Returns the raw long as stored, with no conversion to a date or unit.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMac_no() {
        return mac_no;
    }

    public void setMac_no(String mac_no) {
        this.mac_no = mac_no;
    }

    public int getGrab() {
        return grab;
    }

    public void setGrab(int grab) {
        this.grab = grab;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getMove() {
        return move;
    }

    public void setMove(int move) {
        this.move = move;
    }

    public int getHight() {
        return hight;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public int getDownline() {
        return downline;
    }

    public void setDownline(int downline) {
        this.downline = downline;
    }

    public int getHorizontalSpeed() {
        return horizontalSpeed;
    }

    public void setHorizontalSpeed(int horizontalSpeed) {
        this.horizontalSpeed = horizontalSpeed;
    }

    public int getVerticalSpeed() {
        return verticalSpeed;
    }

    public void setVerticalSpeed(int verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }

    public int getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(int downSpeed) {
        this.downSpeed = downSpeed;
    }

    public int getProfits() {
        return profits;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null when no image string was set. Nothing here checks or parses it.
     */
    public String getImg() {
        return img;
    }

    /**
     * Stores the string as given, null or empty included.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public String getClasstitle() {
        return classtitle;
    }

    public void setClasstitle(String classtitle) {
        this.classtitle = classtitle;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    /**
     * Returns null when no link was set.
     */
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    /**
     * Returns 0 when never set.
     */
    public int getBall() {
        return ball;
    }

    public void setBall(int ball) {
        this.ball = ball;
    }
}
