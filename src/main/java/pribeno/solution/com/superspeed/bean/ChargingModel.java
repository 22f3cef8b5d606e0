package pribeno.solution.com.superspeed.bean;

/**
 * One charging session, stored by title. Times are epoch milliseconds.
 */
public class ChargingModel {
    public String title;
    public int active;
    public long time_start;
    public long time_end;
    public int percentage_start;
}
