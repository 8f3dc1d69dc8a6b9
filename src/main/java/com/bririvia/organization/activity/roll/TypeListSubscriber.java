/*
 * Builds the type picker from a TypeList. It stores typeInfos on the activity and opens the class
 * dialog with an "all" label in front of the type names.
 */
package com.bririvia.organization.activity.roll;

import com.bririvia.Model.TypeList;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

class TypeListSubscriber extends Subscriber {
    final OrgRollStartActivity activity;

    TypeListSubscriber(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        handleTypeList((TypeList) o);
    }

    public void handleTypeList(TypeList typeList) {
        // A null list returns before typeList is touched. An empty one still creates a dialog that
        // holds only the "all" label.
        if (typeList == null || typeList.typeInfos == null) {
            return;
        }
        activity.typeList = typeList.typeInfos;
        String[] typeNames = new String[typeList.typeInfos.size() + 1];
        typeNames[0] = activity.getString(R.string.org_all_type_str);
        // Label i + 1 is typeInfos entry i. Example: two types give {all, name0, name1}, so
        // picking index 2 means entry 1.
        for (int i = 0; i < typeList.typeInfos.size(); i++) {
            typeNames[i + 1] = typeList.typeInfos.get(i).name;
        }
        activity.createClassDialog(typeNames);
    }
}
