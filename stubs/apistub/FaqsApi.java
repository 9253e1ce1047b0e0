/*
 * API stand-in paths of the FAQs: a company's categories ("160"), a category's questions grouped
 * by sub-category ("161") and a question's answer with its reference images ("162").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class FaqsApi {

    static void register(ApiServer server) {
        server.route("FAQ/GetFAQCategory", (request, store) -> {
            JsonArray data = new JsonArray();
            store.where("faqcategories", "companyid", Store.text(request, "companyid")).forEach(data::add);
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        // Sub-categories without questions are left out; a category without any is refused.
        server.route("FAQ/GetFAQQuestion", (request, store) -> {
            String categoryId = Store.text(request, "faqcategoryid");
            JsonObject category = store.first("faqcategories", "faqcategoryid", categoryId);
            if (category == null || !Store.text(category, "companyid").equals(Store.text(request, "companyid"))) {
                return Store.status(false, "No such category");
            }
            JsonArray data = new JsonArray();
            for (JsonObject sub : store.where("faqsubcategories", "faqcategoryid", categoryId)) {
                JsonArray questions = new JsonArray();
                for (JsonObject row : store.where("faqquestions", "subcategoryid", Store.text(sub, "subcategoryid"))) {
                    JsonObject question = new JsonObject();
                    question.add("questionid", row.get("questionid"));
                    question.add("questionname", row.get("questionname"));
                    questions.add(question);
                }
                if (questions.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("subcategoryid", sub.get("subcategoryid"));
                    group.add("subcategoryname", sub.get("subcategoryname"));
                    group.add("questions", questions);
                    data.add(group);
                }
            }
            if (data.size() == 0) {
                return Store.status(false, "No questions found");
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("FAQ/GetFAQAnswer", (request, store) -> {
            JsonObject question = store.first("faqquestions", "questionid", Store.text(request, "FAQQuestionID"));
            if (question == null || Store.text(question, "answer").isEmpty()) {
                return Store.status(false, "No answer found");
            }
            JsonObject data = new JsonObject();
            data.add("faqid", question.get("questionid"));
            data.add("answer", question.get("answer"));
            data.add("imagelist", question.get("imagelist"));
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });
    }
}
