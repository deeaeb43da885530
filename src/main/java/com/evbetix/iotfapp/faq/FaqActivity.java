package com.evbetix.iotfapp.faq;

import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.faq.Faq;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaqAdapter;

/**
 * The questions about the app and about the phone; a tap opens or closes an answer.
 */
public class FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        list(R.id.faq_app_queries_recyclerview, R.array.faq_app_questions, R.array.faq_app_answers);
        list(R.id.faq_device_queries_recyclerview, R.array.faq_device_questions, R.array.faq_device_answers);
    }

    private void list(int id, int questions, int answers) {
        String[] question = getResources().getStringArray(questions);
        String[] answer = getResources().getStringArray(answers);
        List<Faq> faqs = new ArrayList<>();
        for (int i = 0; i < question.length; i++) {
            faqs.add(new Faq(Html.fromHtml(question[i], Html.FROM_HTML_MODE_LEGACY), Html.fromHtml(answer[i], Html.FROM_HTML_MODE_LEGACY)));
        }
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new FaqAdapter(faqs));
    }
}
