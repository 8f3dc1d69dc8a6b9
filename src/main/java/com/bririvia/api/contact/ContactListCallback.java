/*
 * Builds a flat contact list from a grouped response. The body is parsed as a list of ContactInfo
 * groups, each holding its own contacts. Each contact is tagged with its group's catlog_name and
 * appended, in group order and then member order, to one list. That list is emitted as the parent
 * field of a UserInfoList, and failures are logged and sent to onError.
 */
package com.bririvia.api.contact;

import com.android.appcommonlib.util.log.LogUtil;
import com.google.gson.Gson;
import com.bririvia.Model.ContactInfo;
import com.bririvia.Model.ContactList;
import com.bririvia.Model.UserInfo;
import com.bririvia.Model.UserInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link UserInfoList}
 */
class ContactListCallback extends com.utils.http.HttpCallback {
    final ContactApi owner;
    final Subscriber subscriber;

    ContactListCallback(ContactApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtil.log("家长联系人errorMessage=="+errorMessage);
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtil.log("家长联系人response=="+response);
            Gson gson = new Gson();
            Type type = new ContactInfoType(this).getType();
            // Gson yields null for an empty body; the ArrayList copy below then throws, and the
            // body is sent to onError.
            LinkedList<ContactInfo> contactInfos = gson.fromJson(response, type);
            ContactList obj = new ContactList();
            obj.contactInfos = new ArrayList<>(contactInfos);

            LogUtil.log("家长联系人obj.contactInfos=="+obj.contactInfos.size());

            ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();

            UserInfoList userInfoList = new UserInfoList();//需要返回的数据
            if(obj.contactInfos!=null && obj.contactInfos.size()>0){
                for(int i=0;i<obj.contactInfos.size();i++){
                    //得到期中的一项信息（包含很多个）
                    ContactInfo contactInfo = obj.contactInfos.get(i);
                    // Groups with a null or empty contacts list add nothing and are only logged.
                    if(contactInfo.contacts!=null && contactInfo.contacts.size()>0){
                        LogUtil.log("第"+i+"数据不为空");
                        for(int j=0;j<contactInfo.contacts.size();j++){
                            //得到每个人的信息
                            UserInfo userInfo = contactInfo.contacts.get(j);
                            // This changes the parsed UserInfo in place. Example: group A with 2
                            // contacts and group B with 1 give three entries, the first two with
                            // typeName A and the last with B.
                            userInfo.typeName = contactInfo.catlog_name;
                            userInfos.add(userInfo);
                        }
                    }else{
                        LogUtil.log("第"+i+"数据为空");
                    }
                }
            }

            // If no group has contacts, an empty list is emitted rather than an error.
            userInfoList.parent = userInfos;
            LogUtil.log("家长联系人userInfoList.parent=="+userInfoList.parent.size());
            subscriber.onNext(userInfoList);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(new Throwable(response));
        }
    }
}
