/*
 * Reads a raw Android resource into a single string, line by line. Every line gets a trailing
 * newline, so "a\nb" comes back as "a\nb\n". On IOException the stack trace is printed and
 * whatever was read before the failure is returned.
 */
package com.lordavio.maxwell.framework.catalog.data.resource;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceReader {

    private final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public String readRawResource(int resourceId) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            // No charset is given, so the platform default charset decodes the bytes.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString + "\n");
            }

            bufferedReader.close();
            inputStreamReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
