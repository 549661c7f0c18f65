package com.android.tools;

/**
 * The subclass keeps ApiResponse<String> as a runtime type for JsonParser.
 */
class ModifyGroupResponseType extends TypeToken<ApiResponse<String>> {

    final ModifyGroupResponseListener owner;

    ModifyGroupResponseType(ModifyGroupResponseListener owner) {
        super();
        this.owner = owner;
    }
}
