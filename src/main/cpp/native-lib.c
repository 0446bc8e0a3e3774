/*
 * native-lib: the app's own native part. It hides the OSS config addresses and the default
 * server URL from the Java code; here it hands back what the settings give:
 *   app.oss        comma-separated OSS config file URLs (stringConfig, five entries)
 *   app.defaultUrl the default server URL (stringDefaultUrl)
 * read as Java system properties.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define OSS_ENTRIES 5

static char *setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

JNIEXPORT jstring JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringDefaultUrl(JNIEnv *env, jclass clazz) {
    char *url = setting(env, "app.defaultUrl");
    jstring result = (*env)->NewStringUTF(env, url);
    free(url);
    return result;
}

JNIEXPORT jobjectArray JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringConfig(JNIEnv *env, jclass clazz) {
    char *list = setting(env, "app.oss");
    jobjectArray result = (*env)->NewObjectArray(env, OSS_ENTRIES,
            (*env)->FindClass(env, "java/lang/String"), (*env)->NewStringUTF(env, ""));
    char *rest = list;
    for (int i = 0; i < OSS_ENTRIES && rest != NULL; i++) {
        char *comma = strchr(rest, ',');
        if (comma != NULL) {
            *comma = '\0';
        }
        (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, rest));
        rest = comma != NULL ? comma + 1 : NULL;
    }
    free(list);
    return result;
}
