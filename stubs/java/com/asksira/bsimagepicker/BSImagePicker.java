// Stand-in for BSImagePicker (com.asksira.bsimagepicker), the device gallery picker: a dialog that
// lists the jpg/jpeg/png files in the public Pictures folder; a tap hands the file's Uri to the
// activity (which implements OnSingleImageSelectedListener) and closes the dialog.
package com.asksira.bsimagepicker;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BSImagePicker extends DialogFragment {

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri);
    }

    public static class Builder {

        /**
         * The provider authority is not needed here: the picked file goes out as a file Uri.
         */
        public Builder(String providerAuthority) {
        }

        public BSImagePicker build() {
            return new BSImagePicker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<File> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Lists only files directly in the public Pictures folder, sorted by path, whereas the
        // library shows the device's images from the media store.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ((OnSingleImageSelectedListener) getActivity()).onSingleImageSelected(Uri.fromFile(images.get(position)));
                dismiss();
            }
        });
        return listView;
    }
}
