package com.android.tools;

/**
 * The subclass keeps ApiResponse<String> as a runtime type for JsonParser.
 */
class ModifyDateResponseType extends TypeToken<ApiResponse<String>> {

    final ModifyDateResponseListener owner;

    ModifyDateResponseType(ModifyDateResponseListener owner) {
        super();
        this.owner = owner;
    }
}
