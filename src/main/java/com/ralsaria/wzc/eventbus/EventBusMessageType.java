/*
 * Integer codes that tell EventBus message kinds apart; as interface fields they are implicitly
 * public static final, and the values run from 0 to 12 and then 14, each one distinct.
 */
package com.ralsaria.wzc.eventbus;

/**
 * <p>Type codes of EventBus messages.</p>
 */
public interface EventBusMessageType {

    int Bus_Type_Hide_Outlet = 0;

    int Bus_Type_Reset_Map = 1;

    int Poi_Search = 2;

    int Refresh_Car_detail_Title = 3;

    int Hide_Car_Certificate_Fragment = 4;

    int Refresh_Html5_Activity = 5;

    int Search_Network_Activity_Get_StationId = 6;

    int Search_Network_Activity_Finish = 7;

    int Pay_Success = 8;

    int Plugin_Get_Picture = 9;

    int Plugin_Get_Picture_Path = 10;

    int TOKEN_PAST_TO_LOGIN = 11;

    int Goto_Myburse_Page = 12;

    int WeChatPay_Success = 14;


}
